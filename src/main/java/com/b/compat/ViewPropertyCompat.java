/*
 * Gives animation code one set of calls for a view's transform and opacity properties, so callers
 * do not branch on platform support themselves; each method checks the flag at call time, and the
 * getter and setter for a property take the same path.
 */
package com.b.compat;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

/**
 * Static accessors for View transform properties. When AnimatorProxy.NEEDS_PROXY is true each
 * call goes through AnimatorProxy.wrap(view); otherwise the View's own getter or setter is used.
 */
public final class ViewPropertyCompat {
	
	/**
	 * Alpha runs from 0, fully transparent, to 1, fully opaque.
	 */
	public static float getAlpha(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getAlpha() : view.getAlpha();
	}
	
	public static void setAlpha(View view, float alpha) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setAlpha(alpha);
		} else {
			view.setAlpha(alpha);
		}
	}
	
	/**
	 * Rotation is in degrees around the pivot point, within the view's plane.
	 */
	public static float getRotation(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getRotation() : view.getRotation();
	}
	
	public static void setRotation(View view, float rotation) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setRotation(rotation);
		} else {
			view.setRotation(rotation);
		}
	}
	
	/**
	 * RotationX tilts the view about the horizontal axis through the pivot, in degrees.
	 */
	public static float getRotationX(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getRotationX() : view.getRotationX();
	}
	
	public static void setRotationX(View view, float rotationX) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setRotationX(rotationX);
		} else {
			view.setRotationX(rotationX);
		}
	}
	
	/**
	 * RotationY turns the view about the vertical axis through the pivot, in degrees.
	 */
	public static float getRotationY(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getRotationY() : view.getRotationY();
	}
	
	public static void setRotationY(View view, float rotationY) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setRotationY(rotationY);
		} else {
			view.setRotationY(rotationY);
		}
	}

	/**
	 * Scale factors multiply the view's size around the pivot; 1 leaves it unchanged and 0.5
	 * halves it.
	 */
	public static float getScaleX(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getScaleX() : view.getScaleX();
	}
	
	public static void setScaleX(View view, float scaleX) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setScaleX(scaleX);
		} else {
			view.setScaleX(scaleX);
		}
	}

	public static float getScaleY(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getScaleY() : view.getScaleY();
	}
	
	public static void setScaleY(View view, float scaleY) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setScaleY(scaleY);
		} else {
			view.setScaleY(scaleY);
		}
	}	
	
	/**
	 * Pivots are in pixels from the view's left and top edges; only setters are offered for them.
	 */
	public static void setPivotX(View view, float pivotX) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setPivotX(pivotX);
		} else {
			view.setPivotX(pivotX);
		}
	}
	
	public static void setPivotY(View view, float pivotY) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setPivotY(pivotY);
		} else {
			view.setPivotY(pivotY);
		}
	}

	/**
	 * Translation offsets the drawn position from the laid-out left edge in pixels, without a new
	 * layout pass.
	 */
	public static void setTranslationX(View view, float translationX) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setTranslationX(translationX);
		} else {
			view.setTranslationX(translationX);
		}
	}
	
	public static float getTranslationX(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getTranslationX() : view.getTranslationX();
	}
	
	/**
	 * Vertical counterpart of the X translation, measured from the laid-out top.
	 */
	public static void setTranslationY(View view, float translationY) {
		if(AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(view).setTranslationY(translationY);
		} else {
			view.setTranslationY(translationY);
		}		
	}
	
	/**
	 * Reads back the current vertical offset through the same branch as the setter.
	 */
	public static float getTranslationY(View view) {
		return AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(view).getTranslationY() : view.getTranslationY();
	}	
}
