package com.b.compat;

import static com.b.compat.ViewPropertyCompat.*;
import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPropertyCompatTest {

	@Test
	public void propertiesSetAreReadBack() {
		View v = new View(RuntimeEnvironment.getApplication());
		setAlpha(v, .5f);
		setRotation(v, 30);
		setRotationX(v, 10);
		setRotationY(v, 20);
		setScaleX(v, 2);
		setScaleY(v, 3);
		setTranslationX(v, 7);
		setTranslationY(v, 8);
		setPivotX(v, 4);
		setPivotY(v, 5);
		assertArrayEquals(new float[] { .5f, 30, 10, 20, 2, 3, 7, 8, 4, 5 }, new float[] { getAlpha(v),
				getRotation(v), getRotationX(v), getRotationY(v), getScaleX(v), getScaleY(v),
				getTranslationX(v), getTranslationY(v), v.getPivotX(), v.getPivotY() }, 0);
	}
}
