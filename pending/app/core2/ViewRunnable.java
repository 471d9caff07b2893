/*
 * Runs one of two deferred actions chosen by type: 0 applies a PendingUpdate, and any other value
 * fades and slides out the two views of a SliderLayout. The slider branch does nothing while the
 * layout is paused or its CrossfadeAnimator is not marked shown. It clears shown before animating,
 * so a repeated run does not start the fade again.
 */
package app.core2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.anim.EasingInterpolator;
import app.ui.slider.CrossfadeAnimator;
import app.ui.slider.SliderLayout;

public final class ViewRunnable implements Runnable {
   public final int type;
   public final Object target;

   @Override
   public final void run() {
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 0:
         ((PendingUpdate)target).apply();
         return;
      default:
         SliderLayout layout = (SliderLayout)target;
         if (!layout.paused) {
            View startView = layout.startView;
            View endView = layout.endView;
            CrossfadeAnimator animator = (CrossfadeAnimator)layout.animator;
            if (animator.shown) {
               animator.shown = false;
               View view = animator.view;
               boolean rightToLeft;
               // Layout direction 1 is right-to-left.
               if (view.getLayoutDirection() == 1) {
                  rightToLeft = true;
               } else {
                  rightToLeft = false;
               }

               // The wider view sets the distance so both views leave the screen fully. For
               // example, widths 300 and 240 give 300, so offset is 300, or -300 when
               // right-to-left. That applies only if startView touches the matching edge;
               // otherwise offset is 0 and the views only fade.
               int width = Math.max(startView.getWidth(), endView.getWidth());
               float offset;
               // Slide out towards the edge the views are attached to
               if (rightToLeft) {
                  if (startView.getLeft() == 0) {
                     offset = (float)(-width);
                  } else {
                     offset = 0.0F;
                  }
               } else if (startView.getRight() == view.getWidth()) {
                  offset = (float)width;
               } else {
                  offset = 0.0F;
               }

               ViewPropertyAnimator startAnimator = startView.animate().alpha(0.0F).translationX(offset).setDuration(200L);
               EasingInterpolator interpolator = CrossfadeAnimator.interpolatorAlt;
               startAnimator.setInterpolator(interpolator).start();
               // Both views share the same offset, 200 ms duration and interpolator, so they move
               // together.
               endView.animate().alpha(0.0F).translationX(offset).setDuration(200L).setInterpolator(interpolator).start();
            }
         }
      }

   }

   public ViewRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
