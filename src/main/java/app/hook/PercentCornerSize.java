package app.hook;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * 基于百分比的 {@link CornerSize} 实现。
 * 圆角大小根据目标形状的高度按百分比计算，而非固定像素值。
 */
public final class PercentCornerSize implements CornerSize {

    /** 占高度的比例 */
    public final float percent;

    /**
     * No range check is made. The value is a fraction of height, so 0.5f on a shape 40 high gives
     * 20.
     */
    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    /**
     * 根据形状高度计算圆角大小。
     *
     * @param rect 目标形状的边界矩形
     * @return 圆角大小（像素）
     */
    @Override
    public float getCornerSize(RectF rect) {
        // Width is ignored. For example, 0.25f on a RectF 100 wide and 40 high gives 10.
        return percent * rect.height();
    }

    /**
     * 判断当前对象是否与另一对象相等。
     * 当且仅当 {@code obj} 是 {@link PercentCornerSize} 类型且 percent 值相同时返回 {@code true}。
     *
     * @param obj 待比较的对象
     * @return 若两者相等返回 {@code true}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        PercentCornerSize other = (PercentCornerSize) obj;
        // Values are compared with ==. Two separate instances holding NaN are never equal, and
        // only the identity check above makes such an instance equal to itself.
        return this.percent == other.percent;
    }

    /**
     * 返回当前对象的哈希码。
     *
     * @return 哈希码值
     */
    @Override
    public int hashCode() {
        // This hashes a one-element array, so the result is 31 plus Float.hashCode(percent). For
        // example, 0f gives 31.
        return Arrays.hashCode(new Object[]{Float.valueOf(percent)});
    }

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x7a679f38;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }
}
