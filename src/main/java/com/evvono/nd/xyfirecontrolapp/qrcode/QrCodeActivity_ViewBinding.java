/*
 * Binds QrCodeActivity's scanner view from the given root, or from the window's decor view by
 * default, and clears it on unbind.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvono.nd.xyfirecontrolapp.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a
    // ZXingScannerView.
    target.zxing_scanner_view = Utils.findRequiredViewAsType(source, R.id.zxing_scanner_view, "field 'zxing_scanner_view'", ZXingScannerView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxing_scanner_view = null;
  }
}
