package com.b.compat;

import android.view.View;

/**
 * Static accessors for View transform properties. When com.b.a.a.a_2.a is true each call goes
 * through com.b.a.a.a_2.a(view); otherwise the View's own getter or setter is used.
 */
public final class ViewPropertyCompat {
	
	public static float getAlpha(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).a() : view.getAlpha();
	}
	
	public static void setAlpha(View view, float alpha) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).a(alpha);
		} else {
			view.setAlpha(alpha);
		}
	}
	
	public static float getRotation(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).b() : view.getRotation();
	}
	
	public static void setRotation(View view, float rotation) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).d(rotation);
		} else {
			view.setRotation(rotation);
		}
	}
	
	public static float getRotationX(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).c() : view.getRotationX();
	}
	
	public static void setRotationX(View view, float rotationX) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).e(rotationX);
		} else {
			view.setRotationX(rotationX);
		}
	}
	
	public static float getRotationY(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).d() : view.getRotationY();
	}
	
	public static void setRotationY(View view, float rotationY) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).f(rotationY);
		} else {
			view.setRotationY(rotationY);
		}
	}

	public static float getScaleX(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).e() : view.getScaleX();
	}
	
	public static void setScaleX(View view, float scaleX) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).g(scaleX);
		} else {
			view.setScaleX(scaleX);
		}
	}

	public static float getScaleY(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).f() : view.getScaleY();
	}
	
	public static void setScaleY(View view, float scaleY) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).h(scaleY);
		} else {
			view.setScaleY(scaleY);
		}
	}	
	
	/**
	 * Pivots are write-only here; no getters are offered.
	 */
	public static void setPivotX(View view, float pivotX) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).b(pivotX);
		} else {
			view.setPivotX(pivotX);
		}
	}
	
	public static void setPivotY(View view, float pivotY) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).c(pivotY);
		} else {
			view.setPivotY(pivotY);
		}
	}

	/**
	 * Translation setters come before their getters, unlike the pairs above; the behaviour is the
	 * same.
	 */
	public static void setTranslationX(View view, float translationX) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).i(translationX);
		} else {
			view.setTranslationX(translationX);
		}
	}
	
	public static float getTranslationX(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).g() : view.getTranslationX();
	}
	
	public static void setTranslationY(View view, float translationY) {
		if(com.b.a.a.a_2.a) {
			com.b.a.a.a_2.a(view).j(translationY);
		} else {
			view.setTranslationY(translationY);
		}		
	}
	
	public static float getTranslationY(View view) {
		return com.b.a.a.a_2.a ? com.b.a.a.a_2.a(view).h() : view.getTranslationY();
	}	
}
