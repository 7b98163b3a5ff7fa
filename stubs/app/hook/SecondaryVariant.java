// Stands in for Material's shape.CutCornerTreatment: a straight cut across the corner.
package app.hook;

public class SecondaryVariant extends Preconditions {

    @Override
    public void buildCornerPath(ShapePath path, float angle, float scale, float radius) {
        path.reset(0.0F, radius * scale, 180.0F, 180.0F - angle);
        path.lineTo((float) (Math.sin(Math.toRadians(angle)) * radius * scale),
                (float) (Math.sin(Math.toRadians(90.0F - angle)) * radius * scale));
    }
}
