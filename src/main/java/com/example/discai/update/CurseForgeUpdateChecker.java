/*
 * On the first client login, starts a background thread that asks the CurseForge API for this
 * project's files and picks the newest release build by file date. It then fetches that file's
 * changelog, and if the newest display name lacks the current version string, it opens an
 * UpdateScreen or logs a line when the config disables the screen. A static flag makes later
 * logins skip the whole check. Failures in the main request are printed and dropped, while a
 * failed changelog request silently keeps the default text.
 */
package com.example.discai.update;

import com.example.discai.DiscAIMod;
import com.example.discai.config.ModConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Instant;
import java.time.format.DateTimeFormatter;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", value = Dist.CLIENT)
public class CurseForgeUpdateChecker {

    private static final String API_KEY = "YOUR_CURSEFORGE_API_KEY";
    private static final int PROJECT_ID = 1544838;
    private static final String CURRENT_VERSION = "2.1.0";
    private static final String CURSEFORGE_BASE_URL = "https://www.curseforge.com/minecraft/mc-mods/discai-based-horror/files/";

    /**
     * Set before the thread starts, so a failed or slow check is not retried while this class
     * stays loaded.
     */
    private static boolean checked = false;

    @SubscribeEvent
    public static void onPlayerJoin(ClientPlayerNetworkEvent.LoggingIn event) {
        if (checked) return;
        checked = true;

        // The HTTP calls run on their own thread, so the login event returns without waiting on
        // the network.
        new Thread(() -> {
            try {
                URL url = new URL("https://api.curseforge.com/v1/mods/" + PROJECT_ID + "/files");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("x-api-key", API_KEY);
                conn.setRequestProperty("Accept", "application/json");
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);

                // Any status other than 200 ends the check with no notice and no log line.
                if (conn.getResponseCode() == 200) {
                    InputStreamReader reader = new InputStreamReader(conn.getInputStream());
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    reader.close();
                    JsonArray files = json.getAsJsonArray("data");

                    String latestVersion = null;
                    String changelog = "New version available on CurseForge!";
                    String downloadUrl = null;
                    // Instant.MIN is earlier than any parsed date, so the first release build met
                    // always becomes the first candidate.
                    Instant latestDate = Instant.MIN;
                    int latestFileId = -1; // store the file ID

                    for (int i = 0; i < files.size(); i++) {
                        JsonObject file = files.get(i).getAsJsonObject();
                        int releaseType = file.get("releaseType").getAsInt();
                        // releaseType 1 is a release build
                        if (releaseType == 1) {
                            String dateStr = file.get("fileDate").getAsString();
                            // A fileDate that ISO_INSTANT cannot parse throws, and the outer catch
                            // then abandons the whole check.
                            Instant date = Instant.from(DateTimeFormatter.ISO_INSTANT.parse(dateStr));
                            // Only a strictly later date replaces the candidate, so among equal
                            // dates the one earlier in the array wins.
                            if (date.isAfter(latestDate)) {
                                latestDate = date;
                                latestVersion = file.get("displayName").getAsString();
                                latestFileId = file.get("id").getAsInt();
                                // generate site link
                                downloadUrl = CURSEFORGE_BASE_URL + latestFileId;
                            }
                        }
                    }

                    // fetch the changelog of the latest file from the API
                    if (latestFileId != -1) {
                        try {
                            URL changelogUrl = new URL("https://api.curseforge.com/v1/mods/" + PROJECT_ID + "/files/" + latestFileId + "/changelog");
                            HttpURLConnection conn2 = (HttpURLConnection) changelogUrl.openConnection();
                            conn2.setRequestProperty("x-api-key", API_KEY);
                            // Only a 200 reply replaces the default changelog; any exception here
                            // is swallowed so the update notice can still appear.
                            if (conn2.getResponseCode() == 200) {
                                InputStreamReader reader2 = new InputStreamReader(conn2.getInputStream());
                                JsonObject changelogJson = JsonParser.parseReader(reader2).getAsJsonObject();
                                reader2.close();
                                changelog = changelogJson.get("data").getAsString();
                            }
                        } catch (Exception ignored) {}
                    }

                    // The check is a substring test on the display name: a name like "DiscAI
                    // 2.1.0" contains "2.1.0" and shows nothing, while "DiscAI 2.2.0" does not and
                    // triggers the notice.
                    if (latestVersion != null && !latestVersion.contains(CURRENT_VERSION)) {
                        if (ModConfig.COMMON.showUpdateScreen.get()) {
                            // Copied into effectively final locals so the lambda below can capture
                            // them.
                            String finalChangelog = changelog;
                            String finalDownloadUrl = downloadUrl;
                            String finalLatestVersion = latestVersion;
                            // Passed through execute so the UpdateScreen is set on the game's own
                            // thread instead of this worker thread.
                            Minecraft.m_91087_().execute(() -> {
                                Minecraft.m_91087_().m_91152_(new UpdateScreen(finalLatestVersion, finalChangelog, finalDownloadUrl));
                            });
                        } else {
                            DiscAIMod.LOGGER.info("Update available but update screen is disabled in config.");
                        }
                    }
                }
            } catch (Exception e) {
                // Errors from the main request, the JSON parsing or a malformed file entry are
                // only printed.
                e.printStackTrace();
            }
        }).start();
    }
}
