package app.ui.click;

import android.view.View;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.FullScreenCheckInfoView;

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
	  int state = FullScreenCheckInfoView.DEFAULT_STATE;
	  if (callback != null) {
        callback.invoke();
      }
  }
}
