/*
 * The rename packs: the studio's list (GameGlobals.REMOTE_RENAME_LIST_URL, a property list whose
 * values hold desc, size, author and url) is downloaded and shown. A tap downloads that pack into
 * the Download folder and renames the clubs it names: its keys are clubs' current names, each value
 * the new name or a dictionary with name and stadium. A download that fails shows its error and
 * changes nothing.
 */
package com.galvitor.footballtycoon2.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Adapters.HttpRenameAdapter;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.Rename.RenameEntry;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.FileDownloadTask;
import com.galvitor.footballtycoon2.Utils.FileHelper;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.PlistReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import okhttp3.HttpUrl;

public class HttpRenameActivity extends BaseActivity implements ReloadDataChecker
{
    private final ArrayList<RenameEntry> entries = new ArrayList<>();
    private HttpRenameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_http_rename);

        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());

        adapter = new HttpRenameAdapter(entries, this);
        adapter.setItemClickListener((view, position) -> download(entries.get(position).url, "rename.plist", this::applyPack));
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);

        download(GameGlobals.REMOTE_RENAME_LIST_URL, "renames.plist", this::showList);
    }

    private void showList(File file)
    {
        // sorted by key, so the packs keep their order from one visit to the next
        for (Object value : new TreeMap<>(PlistReader.parsePlist(file)).values())
        {
            Map<?, ?> pack = (Map<?, ?>) value;
            entries.add(new RenameEntry((String) pack.get("desc"), (String) pack.get("size"), (String) pack.get("author"), (String) pack.get("url")));
        }
        adapter.setDataSet(entries);
    }

    private void applyPack(File file)
    {
        Map<String, Object> renames = PlistReader.parsePlist(file);
        for (Team team : FTApp.userManager.gameData.allTeams)
        {
            Object rename = renames.get(team.name);
            if (rename instanceof Map)
            {
                team.name = (String) ((Map<?, ?>) rename).get("name");
                team.stadium = (String) ((Map<?, ?>) rename).get("stadium");
            }
            else if (rename != null)
            {
                team.name = (String) rename;
            }
        }
        FTApp.userManager.userSettings.customFileLoaded = true;
        GameFactory.saveAll(this);
        displayDialog(getString(R.string.HttpRename_Complete), false, null);
    }

    /**
     * Downloads url into the Download folder as fileName behind a progress dialog whose cross
     * cancels it, then hands the file to onDone. The task reports on OkHttp's thread, so each report
     * is passed on to the UI thread.
     */
    private void download(String url, String fileName, Consumer<File> onDone)
    {
        if (HttpUrl.parse(url) == null)
        {
            displayDialog(getString(R.string.HttpRename_InvalidUrl), false, null);
            return;
        }
        FileHelper.createDirectoryIfRequired(FileHelper.getDownloadFolder(this));
        File file = new File(FileHelper.getDownloadFolder(this), fileName);
        FileDownloadTask task = new FileDownloadTask();

        Dialog progress = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        progress.setContentView(R.layout.popup_download_progress_dialog);
        progress.setCancelable(false);
        TextView label = progress.findViewById(R.id.text_dialog);
        label.setText(getString(R.string.Misc_Downloading));
        ((FSButton) progress.findViewById(R.id.btn_no)).setCustomClickListener(v ->
        {
            task.cancel();
            progress.dismiss();
        });
        progress.show();

        task.downloadFile(url, file.getPath(), new FileDownloadTask.ProgressListener()
        {
            @Override
            public void onProgress(int percentage)
            {
                runOnUiThread(() -> label.setText(getString(R.string.Misc_Downloading) + " " + percentage + "%"));
            }

            @Override
            public void onSuccess(String filePath)
            {
                runOnUiThread(() ->
                {
                    progress.dismiss();
                    onDone.accept(file);
                });
            }

            @Override
            public void onError(Exception e)
            {
                runOnUiThread(() ->
                {
                    progress.dismiss();
                    displayDialog(e.getMessage(), false, null);
                });
            }

            @Override
            public void onCancelled()
            {
            }
        });
    }
}
