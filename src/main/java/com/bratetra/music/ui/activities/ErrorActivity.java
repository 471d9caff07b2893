/*
 * Screen that shows a captured error's stack trace with copy and report buttons. Launcher.start
 * puts an ErrorInfo into an intent under "error_info" and starts this activity; onCreate reads it
 * back, shows its stackTrace and attaches the button listeners. createBinding inflates
 * activity_error and checks its required views before building the binding.
 */
package com.bratetra.music.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import bindings.ActivityErrorBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.navigation.ClickHandler;

import androidx.viewbinding.ViewBinding;

import app.ui.listeners.ViewClickListener;

import app.models.ErrorInfo;

import yt.music.player.app.mp3.lyrics.app.R;

public final class ErrorActivity extends BaseActivity {
   public static final int NO_ERROR = 0;

   @Override
   public final ViewBinding createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.activity_error, null, false);
      int id = R.id.appbar;
      if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar) != null) {
         id = R.id.btn_copy;
         Button btnCopy = (Button) ViewBindings.findChildViewById(view, R.id.btn_copy);
         if (btnCopy != null) {
            id = R.id.btn_report;
            Button btnReport = (Button) ViewBindings.findChildViewById(view, R.id.btn_report);
            if (btnReport != null) {
               id = R.id.stacktrace;
               TextView stacktrace = (TextView) ViewBindings.findChildViewById(view, R.id.stacktrace);
               if (stacktrace != null) {
                  id = R.id.toolbar;
                  MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                  if (toolbar != null) {
                     return new ActivityErrorBinding((CoordinatorLayout) view, btnCopy, btnReport, stacktrace, toolbar);
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityErrorBinding binding = (ActivityErrorBinding) this.getBinding();
      // The toolbar is installed as the support action bar first, so the up-button settings below
      // apply to the bar this call creates.
      this.getDelegate().setSupportActionBar(binding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
      }

      // The intent is expected to carry an ErrorInfo under "error_info", the key Launcher.start
      // uses; the value is cast and its stackTrace read without a null check.
      Parcelable parcelableExtra = this.getIntent().getParcelableExtra("error_info");
      ErrorInfo info = (ErrorInfo) parcelableExtra;
      ((ActivityErrorBinding) this.getBinding()).stacktrace.setText(info.stackTrace);
      binding = (ActivityErrorBinding) this.getBinding();
      // The copy listener receives both this activity and the ErrorInfo, so it works from the same
      // error shown on screen; the report listener receives only the activity.
      binding.btnCopy.setOnClickListener(new ClickHandler(this, 1, info));
      binding = (ActivityErrorBinding) this.getBinding();
      binding.btnReport.setOnClickListener(new ViewClickListener(0, this));
   }

   public static final class Launcher {
      /**
       * Builds an explicit intent for this activity, stores info under the key onCreate reads,
       * adds a fixed flag and starts it from the given context.
       */
      public static void start(Context context, ErrorInfo info) {
         Intent intent = new Intent(context, ErrorActivity.class);
         intent.putExtra("error_info", info);
         intent.addFlags(268435456);
         context.startActivity(intent);
      }
   }
}
