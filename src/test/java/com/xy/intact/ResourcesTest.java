package com.xy.intact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.xy.intact.adapter.TaskAdapter;
import com.xy.intact.databinding.ActivityLoginBinding;
import com.xy.intact.databinding.DialogLogoutBinding;
import com.xy.intact.networds.responses.TaskResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The layouts inflate through their bindings, and the ids the code names by number resolve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyPinnedResourceHasItsNumber() throws Exception {
        String pins = new String(
                Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        Matcher m = Pattern.compile(
                "type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(pins);
        int count = 0;
        while (m.find()) {
            int value = Class.forName("com.xy.intact.R$" + m.group(1))
                    .getField(m.group(2)).getInt(null);
            assertEquals(m.group(1) + "/" + m.group(2), Integer.parseInt(m.group(3), 16), value);
            assertEquals(m.group(2), context.getResources().getResourceEntryName(value));
            count++;
        }
        assertTrue(count >= 104);
    }

    @Test
    public void loginScreenCarriesTheIdsItsClicksCompare() {
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(inflater);
        assertEquals(2131296720, binding.loginButton.getId());
        assertEquals(2131299019, binding.textFirst.getId());
        assertEquals(2131299018, binding.textSecond.getId());
        assertEquals(2131299020, binding.textThird.getId());
        View back = binding.getRoot().findViewById(2131296910);
        assertEquals(View.GONE, binding.getRoot().findViewById(R.id.clTopBar).getVisibility());
        assertTrue(back.getParent() == binding.getRoot().findViewById(R.id.clTopBar));
    }

    @Test
    public void confirmDialogLayoutInflatesInItsStyle() {
        Dialog dialog = new Dialog(context, 2131821342);
        DialogLogoutBinding binding = DialogLogoutBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        assertEquals("取消", binding.cancel.getText().toString());
        assertEquals("确定", binding.ok.getText().toString());
        assertEquals("01:30后可领取", String.format(context.getString(2131755244), "01:30"));
        assertNotNull(context.getDrawable(2131558511));
        assertNotNull(context.getDrawable(2131558512));
    }

    @Test
    public void taskRowsShowEachStatusApart() {
        List<TaskResponse> tasks = new ArrayList<>();
        for (int status : new int[] {0, 2, 3}) {
            TaskResponse task = new TaskResponse();
            task.setStatus(status);
            task.setBean(10);
            tasks.add(task);
        }
        TaskAdapter adapter = new TaskAdapter(context, tasks, null);
        FrameLayout parent = new FrameLayout(context);
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            Button action = holder.itemView.findViewById(2131296716);
            colors[i] = action.getCurrentTextColor();
            assertNotNull(action.getBackground());
        }
        assertEquals(context.getColor(2131099766), colors[0]);
        assertEquals(context.getColor(2131099758), colors[1]);
        assertNotEquals(colors[0], colors[2]);
        assertNotEquals(colors[1], colors[2]);
    }
}
