/*
 * Scroll view that lets horizontally dragging children keep a gesture: it sums finger movement on
 * each axis since the last down event and declines to intercept while horizontal travel leads.
 */
package com.android.common.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PScrollView extends ScrollView {

    public PScrollView(Context context) {
    	super(context);
    }

    public PScrollView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
	private float xDistance, yDistance, xLast, yLast;

	    // 横向滑动距离大于纵向时不拦截，交给子视图处理
	    @Override
	    public boolean onInterceptTouchEvent (MotionEvent ev){
	        switch (ev.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	                xDistance = yDistance = 0f;
	                xLast = ev.getX();
	                yLast = ev.getY();
	                break;
	            case MotionEvent.ACTION_MOVE:
	                final float curX = ev.getX();
	                final float curY = ev.getY();

	                // Totals are absolute and cumulative, so moves of (6,2) then (1,4) give x 7
	                // and y 6, and the gesture is still left to the children.
	                xDistance += Math.abs(curX - xLast);
	                yDistance += Math.abs(curY - yLast);
	                xLast = curX;
	                yLast = curY;

	                if(xDistance > yDistance){
	                    return false;
	                }
	        }

	        return super.onInterceptTouchEvent(ev);
	    }
	}
