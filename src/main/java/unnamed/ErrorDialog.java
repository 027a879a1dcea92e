package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.xy.intact.databinding.DialogInspireTip2Binding;

/**
 * Tells that the reward video could not be had: with seconds > 0, that the next one is ready in
 * that many seconds.
 */
public class ErrorDialog extends Dialog {
    public DialogInspireTip2Binding binding;

    public ErrorDialog(Context context, int seconds) {
        super(context, 2131821342);
        binding = DialogInspireTip2Binding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        // Zero or negative seconds gives the no-video text; for example, 30 gives the
        // wait-30-seconds text.
        binding.tvFirst.setText(seconds > 0 ? "视频准备中，请" + seconds + "秒后再来" : "暂无视频，请稍后再试");
        binding.tvFirstText.setText("知道了");
        // The acknowledge row and the whole dialog area share one listener that only dismisses.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.first.setOnClickListener(close);
        binding.rlFirstText.setOnClickListener(close);
    }
}
