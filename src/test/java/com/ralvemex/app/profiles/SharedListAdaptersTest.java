package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.simiconnect.similauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import adapters.AllowedAppsAdapter;
import adapters.GroupSelectionAdapter;
import app.model.group.GroupItem;
import app.model3.AppInfo;
import app.model3.LauncherItem;
import listeners.AppRemoveClickListener;

/**
 * The list adapters of the allowed-apps and group screens that no screen test binds: each row shows
 * its item and a tap reports the row back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedListAdaptersTest {

    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(getMainLooper()).idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void allowedAppsShowLabelsAndReportTheTappedApp() {
        List<AppInfo> tapped = new ArrayList<>();
        AllowedAppsAdapter adapter = new AllowedAppsAdapter();
        adapter.clickListener = (appInfo, position) -> tapped.add(appInfo);
        adapter.removeListener = (AppRemoveClickListener) (LauncherItem item, int index) -> { };
        AppInfo clock = new AppInfo("Clock", "com.example.clock", new byte[0], true, "1");
        AppInfo notes = new AppInfo("Notes", "com.example.notes", new byte[0], true, "1");
        adapter.setItems(new ArrayList<>(List.of(clock, notes)));
        RecyclerView list = show(adapter);

        assertEquals("Notes", ((TextView) row(list, 1).findViewById(R.id.tv_app_name)).getText().toString());
        row(list, 1).performClick();
        assertEquals(1, tapped.size());
        assertSame(notes, tapped.get(0));
    }

    @Test
    public void groupsShowNamesAndReportTheTappedRow() {
        List<Integer> taps = new ArrayList<>();
        GroupSelectionAdapter adapter = new GroupSelectionAdapter();
        adapter.onItemClickListener = taps::add;
        adapter.items = new ArrayList<>(List.of(new Gson().fromJson("{\"id\":1,\"name\":\"Home\"}", GroupItem.class),
                new Gson().fromJson("{\"id\":2,\"name\":\"Office\"}", GroupItem.class)));
        RecyclerView list = show(adapter);

        assertEquals("Office", ((TextView) row(list, 1).findViewById(R.id.tvGroupName)).getText().toString());
        row(list, 1).performClick();
        assertEquals(List.of(1), taps);
    }
}
