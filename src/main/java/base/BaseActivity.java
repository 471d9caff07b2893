package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.bratetra.music.ui.fragments.settings.AppearanceSettingsFragment;

/**
 * An activity whose content is the view binding that createBinding makes; the binding is made
 * once in onCreate and kept for getBinding.
 */
public abstract class BaseActivity extends AppCompatActivity {
   private ViewBinding binding;

   public abstract ViewBinding createBinding();

   public final ViewBinding getBinding() {
      return this.binding;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The night mode is set on the delegate before super.onCreate, so the activity is created in
      // that mode from the start.
      getDelegate().setLocalNightMode(AppearanceSettingsFragment.nightMode(this));
      super.onCreate(savedInstanceState);
      // createBinding runs after super.onCreate, so the subclass can use the activity's theme;
      // getBinding returns null before this line.
      this.binding = this.createBinding();
      this.setContentView(this.binding.getRoot());
   }
}
