/*
 * Runs CurseForgeUpdateChecker against a local HTTP server and checks the UpdateScreen it opens on
 * client login. The server answers the files list with the JSON in files. It answers the changelog
 * with fixed text under changelogStatus and counts those calls. launchAndLogIn resets the checker,
 * fills these fields, logs in and waits for a changelog call. The tests then read the current
 * screen, draw it into GuiGraphics to read its text, and press its buttons.
 */
package com.example.discai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.fml.StandInHost;

import com.example.discai.config.ModConfig;
import com.example.discai.update.CurseForgeUpdateChecker;
import com.example.discai.update.UpdateScreen;

/** The checker's https calls go to a server on this machine, through a URL handler set here alone. */
class UpdateCheckTest extends HostTest {
    /**
     * launchAndLogIn waits for this to rise; the first test also uses it to show that a second
     * login makes no request.
     */
    private static final AtomicInteger changelogCalls = new AtomicInteger();
    /**
     * volatile because the server's dispatch thread reads these fields while the test thread sets
     * them.
     */
    private static volatile String files;
    private static volatile int changelogStatus;

    @BeforeAll
    static void serveTheApiLocally() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/mods/1544838/files", exchange -> {
            // The files list and its changelog path share this context and are told apart by how
            // the path ends.
            boolean changelog = exchange.getRequestURI().getPath().endsWith("/changelog");
            byte[] body = (changelog ? "{'data':'Fixed the giants'}" : files).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(changelog ? changelogStatus : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted after close, so once the count rises the response has already gone out.
            if (changelog) changelogCalls.incrementAndGet();
        });
        server.start();
        int port = server.getAddress().getPort();
        // A JVM accepts this factory only once and throws an Error on a second call, hence
        // @BeforeAll. Any protocol but https gets null and keeps its default handler; https is
        // opened as plain http to the same path and query on the local port.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws java.io.IOException {
                return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
            }
        });
    }

    /** A new launch of the game, whose first login asks the server once. */
    private static void launchAndLogIn(String newestRelease, int status, boolean showScreen) throws Exception {
        // Clearing the private static checked flag by reflection makes the next login check again,
        // as a new launch would.
        var checked = CurseForgeUpdateChecker.class.getDeclaredField("checked");
        checked.setAccessible(true);
        checked.set(null, false);
        // Ids 7, 9 and 8 have releaseType 1 and id 11 has 2. By fileDate month, 9 is the newest of
        // type 1 and 11 is later still; the first test expects 11 to be passed over.
        files = "{'data':[" + file(7, "2.0.0", 1, 1) + "," + file(9, newestRelease, 1, 3) + "," + file(11, "2.9.0-beta", 2, 4) + ","
                + file(8, "2.0.5", 1, 2) + "]}";
        changelogStatus = status;
        ModConfig.COMMON.showUpdateScreen.set(showScreen);
        int before = changelogCalls.get();
        StandInHost.clientLogin();
        // Waits up to about 5 seconds for a changelog request, then 300 ms more before the tests
        // read the screen.
        for (int i = 0; i < 100 && changelogCalls.get() == before; i++) Thread.sleep(50);
        Thread.sleep(300);
    }

    private static String file(int id, String name, int releaseType, int month) {
        return "{'id':" + id + ",'displayName':'" + name + "','releaseType':" + releaseType + ",'fileDate':'2026-0" + month + "-01T10:00:00Z'}";
    }

    @Test
    void firstLoginOpensTheUpdateScreenWithTheNewestRelease() throws Exception {
        launchAndLogIn("2.2.0", 200, true);
        UpdateScreen screen = assertInstanceOf(UpdateScreen.class, Minecraft.m_91087_().f_91080_);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0.0f);
        assertTrue(graphics.texts.containsAll(List.of("New version: 2.2.0", "Fixed the giants")));
        // Button 0 opens the page for file id 9 rather than the later type-2 file; button 1 leaves
        // no screen set.
        screen.m_6702_().get(0).m_5691_();
        String opened = Util.m_137581_().opened.get(Util.m_137581_().opened.size() - 1);
        assertEquals("https://www.curseforge.com/minecraft/mc-mods/discai-based-horror/files/9", opened);
        screen.m_6702_().get(1).m_5691_();
        assertNull(Minecraft.m_91087_().f_91080_);
        int calls = changelogCalls.get();
        // A second login in the same launch, with checked still set, makes no changelog call.
        StandInHost.clientLogin();
        Thread.sleep(300);
        assertEquals(calls, changelogCalls.get());
    }

    @Test
    void noScreenForTheCurrentVersionOrWhenTheSettingIsOffAndADefaultChangelogOnFailure() throws Exception {
        // With the newest release named "2.1.0 for 1.20.1" no screen opens, while "2.2.0" opens
        // one.
        launchAndLogIn("2.1.0 for 1.20.1", 200, true);
        assertNull(Minecraft.m_91087_().f_91080_);
        launchAndLogIn("2.2.0", 200, false);
        assertNull(Minecraft.m_91087_().f_91080_);
        // A 500 from the changelog still opens the screen, which then shows a fixed line instead
        // of changelog text.
        launchAndLogIn("2.2.0", 500, true);
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(graphics, 0, 0, 0.0f);
        assertTrue(graphics.texts.contains("New version available on CurseForge!"));
    }
}
