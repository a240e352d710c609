/*
 * Adapts a no-argument Kotlin function to a view click listener: each click invokes it, and a null
 * function makes clicks do nothing.
 */
package app.ui.click;

import android.view.View;

public final class OnCheckInfoClickListener implements View.OnClickListener {
  public final kotlin.jvm.functions.Function0 listener;
  
  public OnCheckInfoClickListener(kotlin.jvm.functions.Function0 listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onClick(View v)
  {
	  kotlin.jvm.functions.Function0 callback = this.listener;
	  if (callback != null) {
        callback.invoke();
      }
  }
}
