/*
 * Checks resource ids: every id pinned in public.xml must equal its generated R constant and
 * resolve back to its name, and the task adapter must bind rows of different statuses with
 * different action colours. Both tests use a context themed with AppTheme so inflated rows can
 * resolve theme attributes.
 */
package com.xy.intact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.xy.intact.adapter.TaskAdapter;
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

/** The ids the code names by number resolve, and the task rows tell their statuses apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyPinnedResourceHasItsNumber() throws Exception {
        // The path is relative to the working directory, so the test runs from the module root.
        String pins = new String(
                Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        // Each match gives type, name and hex id, in that attribute order; an entry written in
        // another order is not checked.
        Matcher m = Pattern.compile(
                "type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(pins);
        int count = 0;
        while (m.find()) {
            // Reads the constant from the nested R class for that type.
            int value = Class.forName("com.xy.intact.R$" + m.group(1))
                    .getField(m.group(2)).getInt(null);
            // Worked: id 0x7f010000 parses to 2130771968, which the field must hold.
            assertEquals(m.group(1) + "/" + m.group(2), Integer.parseInt(m.group(3), 16), value);
            assertEquals(m.group(2), context.getResources().getResourceEntryName(value));
            count++;
        }
        // A floor on matches keeps the test from passing when the pattern stops matching the file.
        assertTrue(count >= 104);
    }

    @Test
    public void taskRowsShowEachStatusApart() {
        List<TaskResponse> tasks = new ArrayList<>();
        // Same bean on every row, so only the status differs between them.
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
            // The action button is looked up by its pinned number.
            Button action = holder.itemView.findViewById(2131296716);
            colors[i] = action.getCurrentTextColor();
            assertNotNull(action.getBackground());
        }
        // Status 0 and 2 rows must use these pinned colours, and the status 3 row must differ from
        // both.
        assertEquals(context.getColor(2131099766), colors[0]);
        assertEquals(context.getColor(2131099758), colors[1]);
        assertNotEquals(colors[0], colors[2]);
        assertNotEquals(colors[1], colors[2]);
    }
}
