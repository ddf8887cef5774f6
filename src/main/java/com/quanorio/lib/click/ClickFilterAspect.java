/*
 * Every View.OnClickListener.onClick runs through aroundClick. That method drops the click when
 * FastClickGuard reports a repeat within its interval. Running a @DoubleClick method sets a flag
 * that lets the next click through unfiltered.
 */
package com.quanorio.lib.click;

import android.util.Log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * 需要在无防抖点击方法上定义@DoubleClick注解
 */
@Aspect
public class ClickFilterAspect {

    /**
     * This is one flag shared by all listeners woven by this aspect instance.
     */
    private boolean doubleClickEnabled = false;

    //标记下一次点击不进行防抖
    @Before("execution(@com.quanorio.lib.click.DoubleClick  * *(..))")
    public void beforeDoubleClick(JoinPoint joinPoint) throws Throwable {
        Log.e("ClickFilterHook", "beforeDoubleClickEnable: ");
        doubleClickEnabled = true;
    }

    /**
     * 处理点击事件
     */
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        // When the flag is set, the guard is not consulted, so that click does not update its
        // last-click time.
        if (!doubleClickEnabled && FastClickGuard.isFastClick()) {
            return;
        }
        joinPoint.proceed();
        // The flag is cleared only if onClick returns normally; an exception leaves it set for the
        // next click.
        doubleClickEnabled = false;
    }


}
