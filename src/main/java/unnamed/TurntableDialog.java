/*
 * Shows a prize wheel built from the server's options and lets the user spin it while daily draws
 * remain, then pays out the drawn prize. A tap on the button asks the server for a result, and its
 * option id picks the sector where the pan stops. When the spin ends, a TurntableResultDialog
 * offers the prize, and confirming it calls claim. On success, claim lowers the remaining count,
 * refreshes the labels, shows the bean gain and posts a refresh event on the default EventBus. The
 * button stays disabled from the tap until the result is shown or the request fails, so a second
 * request can't start meanwhile.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.xy.intact.databinding.DialogTurntableBinding;
import com.xy.intact.networds.responses.TaskRewardResponse;
import com.xy.intact.networds.responses.TurntableResponse;
import com.xy.intact.networds.responses.TurntableResultResponse;
import com.xy.intact.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky turntable: the server draws a spin's prize, the pan stops on it, and the result
 * dialog claims it.
 */
public class TurntableDialog extends Dialog {
    public final Activity context;
    public final TurntableResponse response;
    public DialogTurntableBinding binding;
    /**
     * Draws left today, copied once from the response; the button refuses to spin when it is zero
     * or below.
     */
    public int lotteryNumber;

    public TurntableDialog(Activity context, TurntableResponse response) {
        super(context, 2131821342);
        this.context = context;
        this.response = response;
        this.lotteryNumber = response.getLotteryNumber();
        binding = DialogTurntableBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Outside touches don't close the wheel; the close image is the way out, and it ignores
        // taps while the pan turns.
        setCanceledOnTouchOutside(false);
        List<String> names = new ArrayList<>();
        // Sector order on the pan follows the option list order, which the index lookup after a
        // draw relies on.
        for (TurntableResponse.OptionsDTO option : response.getOptions()) {
            names.add(option.getName());
        }
        binding.rotatePan.setItems(names);
        binding.textSecond.setText(response.getRemark());
        showNumber();
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a spin are ignored, so the dialog stays open until the pan stops and
                // the result dialog has a live parent.
                if (!binding.rotatePan.isRotating()) {
                    dismiss();
                }
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked locally before any request; the count drops only after a claim succeeds,
                // so a spin whose prize is never claimed leaves it unchanged.
                if (lotteryNumber <= 0) {
                    ToastUtils.showSimpleToast("今日抽奖次数已用完");
                    return;
                }
                // Disabled before the request so a double tap can't start two draws; both outcomes
                // re-enable it.
                binding.button.setEnabled(false);
                AppApi.fetchTurntableResult(new ResponseCallback<TurntableResultResponse>() {
                    @Override
                    public void onSuccess(TurntableResultResponse result, String msg) {
                        // the pan stops on the sector of the prize that the server drew
                        int index = 0;
                        // If no option id matches, index stays 0 and the pan stops on the first
                        // sector; if several match, the last one wins. E.g. options with ids 7, 9,
                        // 4 and a result id of 9 give index 1.
                        for (int i = 0; i < response.getOptions().size(); i++) {
                            if (response.getOptions().get(i).getOptionId().equals(result.getOptionId())) {
                                index = i;
                            }
                        }
                        // The result dialog opens only from the spin-end callback, after the pan
                        // has stopped.
                        binding.rotatePan.startRotate(index, new Runnable() {
                            @Override
                            public void run() {
                                showResult(result);
                            }
                        });
                    }

                    @Override
                    public void failed(String code, String msg) {
                        binding.button.setEnabled(true);
                        ToastUtils.showSimpleToast(msg);
                    }
                });
            }
        });
    }

    public final void showNumber() {
        binding.textThird.setText("今日剩余抽奖次数");
        binding.textFourth.setText(lotteryNumber + "次");
    }

    /**
     * Re-enables the spin button before opening the result dialog, so another spin is possible
     * once it closes.
     */
    public final void showResult(TurntableResultResponse result) {
        binding.button.setEnabled(true);
        TurntableResultDialog resultDialog = new TurntableResultDialog(context, result);
        resultDialog.setOnConfirmListener(new TurntableResultDialog.ConfirmListener() {
            @Override
            public void onConfirm(int isDouble) {
                claim(result, isDouble);
            }
        });
        resultDialog.show();
    }

    /**
     * Claims under the task code "turntable" with the result's id, the option id as text and the
     * doubling flag chosen in the result dialog; on failure only a toast appears and the draw
     * count stays as it was.
     */
    public final void claim(TurntableResultResponse result, int isDouble) {
        AppApi.claimTaskReward(result.getId(), "turntable", String.valueOf(result.getOptionId()), isDouble, 0,
                new ResponseCallback<TaskRewardResponse>() {
                    @Override
                    public void onSuccess(TaskRewardResponse rewardResponse, String msg) {
                        // The only place the count drops, and only after the server accepts the
                        // claim.
                        lotteryNumber--;
                        showNumber();
                        ToastUtils.showPlusToast(String.valueOf(rewardResponse.getBean()));
                        // Posted on the default bus for whichever subscribers handle REFRESH_ALL.
                        EventBus.getDefault().post(LoginAction.REFRESH_ALL);
                    }

                    @Override
                    public void failed(String code, String msg) {
                        ToastUtils.showSimpleToast(msg);
                    }
                });
    }
}
