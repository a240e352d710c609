package app.ui.click;

import android.view.View;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.FullScreenCheckInfoView;

public final class OnCheckInfoClickListener implements View.OnClickListener {
  public final e.p.a.a listener;
  
  public OnCheckInfoClickListener(e.p.a.a listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onClick(View v)
  {
	  e.p.a.a callback = this.listener;
	  int state = FullScreenCheckInfoView.DEFAULT_STATE;
	  if (callback != null) {
        callback.a();
      }
  }
}
