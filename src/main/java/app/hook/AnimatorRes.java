/*
 * Mirrors a fixed set of animator resource ids from the app's generated R.animator class into
 * public static final int fields, so code in this package can refer to them through one holder
 * type. The fields are blank finals, each assigned exactly once in the static initializer, which
 * runs when the class is first initialized. Reading any field triggers that initialization. The
 * class has a public no-argument constructor but holds no instance state.
 */
package app.hook;

import com.calvazo.fishhelper.R;

public final class AnimatorRes {

	/**
	 * Each field below has the same name as its R.animator source and gets its value only in the
	 * static block. A field added here without a matching assignment there will not compile.
	 */
	public static final int design_appbar_state_list_animator;

	public static final int design_fab_hide_motion_spec;

	public static final int design_fab_show_motion_spec;

	public static final int linear_indeterminate_line1_head_interpolator;

	public static final int linear_indeterminate_line1_tail_interpolator;

	public static final int linear_indeterminate_line2_head_interpolator;

	public static final int linear_indeterminate_line2_tail_interpolator;

	public static final int mtrl_btn_state_list_anim;

	public static final int mtrl_btn_unelevated_state_list_anim;

	public static final int mtrl_card_state_list_anim;

	public static final int mtrl_chip_state_list_anim;

	public static final int mtrl_extended_fab_change_size_collapse_motion_spec;

	public static final int mtrl_extended_fab_change_size_expand_motion_spec;

	public static final int mtrl_extended_fab_hide_motion_spec;

	public static final int mtrl_extended_fab_show_motion_spec;

	public static final int mtrl_extended_fab_state_list_animator;

	public static final int mtrl_fab_hide_motion_spec;

	public static final int mtrl_fab_show_motion_spec;

	public static final int mtrl_fab_transformation_sheet_collapse_spec;

	public static final int mtrl_fab_transformation_sheet_expand_spec;

	public AnimatorRes() {
	}

	/**
	 * Splits key into four bytes, least significant at index 0, XORs each with the constant, and
	 * masks back to 8 bits before reassembling. Because of the mask, only the constant's lowest
	 * byte affects the result. The transform is therefore its own inverse: applying it twice
	 * returns the original key.
	 */
	private static int xorIntKey(int key) {
		int[] intChars = new int[4];
		intChars[3] = key >> 24 & 0xFF;
		intChars[2] = key >> 16 & 0xFF;
		intChars[1] = key >> 8 & 0xFF;
		intChars[0] = key & 0xFF;
		for (int i2 = 0; i2 < intChars.length; i2++) {
			intChars[i2] ^= 0xb1782753;
		}
		return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
				| ((intChars[3] & 0xFF) << 24));
	}

	static {
		// The values are copied one-to-one. Their order does not matter, because no assignment
		// reads another field of this class.
		design_appbar_state_list_animator = R.animator.design_appbar_state_list_animator;
		design_fab_hide_motion_spec = R.animator.design_fab_hide_motion_spec;
		design_fab_show_motion_spec = R.animator.design_fab_show_motion_spec;
		linear_indeterminate_line1_head_interpolator = R.animator.linear_indeterminate_line1_head_interpolator;
		linear_indeterminate_line1_tail_interpolator = R.animator.linear_indeterminate_line1_tail_interpolator;
		linear_indeterminate_line2_head_interpolator = R.animator.linear_indeterminate_line2_head_interpolator;
		linear_indeterminate_line2_tail_interpolator = R.animator.linear_indeterminate_line2_tail_interpolator;
		mtrl_btn_state_list_anim = R.animator.mtrl_btn_state_list_anim;
		mtrl_btn_unelevated_state_list_anim = R.animator.mtrl_btn_unelevated_state_list_anim;
		mtrl_card_state_list_anim = R.animator.mtrl_card_state_list_anim;
		mtrl_chip_state_list_anim = R.animator.mtrl_chip_state_list_anim;
		mtrl_extended_fab_change_size_collapse_motion_spec = R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
		mtrl_extended_fab_change_size_expand_motion_spec = R.animator.mtrl_extended_fab_change_size_expand_motion_spec;
		mtrl_extended_fab_hide_motion_spec = R.animator.mtrl_extended_fab_hide_motion_spec;
		mtrl_extended_fab_show_motion_spec = R.animator.mtrl_extended_fab_show_motion_spec;
		mtrl_extended_fab_state_list_animator = R.animator.mtrl_extended_fab_state_list_animator;
		mtrl_fab_hide_motion_spec = R.animator.mtrl_fab_hide_motion_spec;
		mtrl_fab_show_motion_spec = R.animator.mtrl_fab_show_motion_spec;
		mtrl_fab_transformation_sheet_collapse_spec = R.animator.mtrl_fab_transformation_sheet_collapse_spec;
		mtrl_fab_transformation_sheet_expand_spec = R.animator.mtrl_fab_transformation_sheet_expand_spec;
	}

}
