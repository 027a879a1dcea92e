package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.xy.intact.databinding.DialogTurntableBinding;
import com.xy.intact.networds.responses.TaskRewardResponse;
import com.xy.intact.networds.responses.TurntableResponse;
import com.xy.intact.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The lucky turntable: a spin lands on one of the server's prizes, drawn by their weights, and the
 * server pays that prize's beans.
 */
public class TurntableDialog extends Dialog {
    public final Activity context;
    public final TurntableResponse response;
    public DialogTurntableBinding binding;
    public int lotteryNumber;
    public final Random random = new Random();

    public TurntableDialog(Activity context, TurntableResponse response) {
        super(context, 2131821342);
        this.context = context;
        this.response = response;
        this.lotteryNumber = response.getLotteryNumber();
        binding = DialogTurntableBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        List<String> names = new ArrayList<>();
        for (TurntableResponse.OptionsDTO option : response.getOptions()) {
            names.add(option.getName());
        }
        binding.rotatePan.setItems(names);
        binding.textSecond.setText(response.getRemark());
        showNumber();
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.rotatePan.isRotating()) {
                    dismiss();
                }
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lotteryNumber <= 0) {
                    ToastUtils.showSimpleToast("今日抽奖次数已用完");
                    return;
                }
                binding.button.setEnabled(false);
                int index = drawIndex();
                TurntableResponse.OptionsDTO option = response.getOptions().get(index);
                binding.rotatePan.startRotate(index, new Runnable() {
                    @Override
                    public void run() {
                        claim(option);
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
     * Index of a prize drawn by weight: with weights 30, 25 and 15, the first comes 30 times in 70.
     */
    public final int drawIndex() {
        int total = 0;
        for (TurntableResponse.OptionsDTO option : response.getOptions()) {
            total += option.getWeight();
        }
        int value = random.nextInt(total);
        for (int i = 0; i < response.getOptions().size(); i++) {
            value -= response.getOptions().get(i).getWeight();
            if (value < 0) {
                return i;
            }
        }
        return response.getOptions().size() - 1;
    }

    public final void claim(TurntableResponse.OptionsDTO option) {
        AppApi.claimTaskReward(option.getId(), "turntable", String.valueOf(option.getOptionId()), option.getIsDouble(), 0,
                new ResponseCallback<TaskRewardResponse>() {
                    @Override
                    public void onSuccess(TaskRewardResponse rewardResponse, String msg) {
                        binding.button.setEnabled(true);
                        lotteryNumber--;
                        showNumber();
                        ToastUtils.showPlusToast(String.valueOf(rewardResponse.getBean()));
                        EventBus.getDefault().post(LoginAction.refreshAll);
                    }

                    @Override
                    public void failed(String code, String msg) {
                        binding.button.setEnabled(true);
                        ToastUtils.showSimpleToast(msg);
                    }
                });
    }
}
