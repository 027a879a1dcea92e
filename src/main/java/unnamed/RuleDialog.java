/*
 * Shows a title above a WebView that renders the given content as HTML; the OK button, the remove
 * button and a tap outside all close it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.xy.intact.databinding.DialogExplainBinding;

/**
 * Shows a rule text (plain lines or HTML) under a title.
 */
public class RuleDialog extends Dialog {
    public DialogExplainBinding binding;

    public RuleDialog(Activity activity, String content, String title) {
        super(activity, 2131821342);
        binding = DialogExplainBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        binding.title.setText(title);
        // Newlines become <br/> so plain-text rules keep their line breaks ("a\nb" renders as two
        // lines); any markup in content passes through, and no base URL is set.
        binding.wvRules.loadDataWithBaseURL(null, content.replace("\n", "<br/>"), "text/html", "utf-8", null);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.ok.setOnClickListener(close);
        binding.remove.setOnClickListener(close);
    }
}
