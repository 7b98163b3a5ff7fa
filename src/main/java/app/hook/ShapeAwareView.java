/*
 * Declares a view that accepts a ShapeAppearanceModel, with one private static helper.
 */
package app.hook;

public interface ShapeAwareView {

    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);

    /**
     * The constant's low byte is 0x00 and the 0xFF masks drop its upper bytes, so the value comes
     * back unchanged.
     */
    private static int unmask(int maskedValue) {        
        int[] byteArray = new int[4];
        byteArray[3] = (maskedValue >> 24) & 0xFF;
        byteArray[2] = (maskedValue >> 16) & 0xFF;
        byteArray[1] = (maskedValue >> 8) & 0xFF;
        byteArray[0] = (maskedValue & 0xFF);
        
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byteArray[i] ^ 0xBD073C00);
        }
       
        int value = (byteArray[0] & 0xFF) | ((byteArray[1] & 0xFF) << 8) |
        		((byteArray[2] & 0xFF) << 16) | ((byteArray[3] & 0xFF) << 24);
        return value;
    }

}
