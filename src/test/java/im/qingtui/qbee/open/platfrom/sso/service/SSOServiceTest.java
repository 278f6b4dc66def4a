/*
 * Runs SSOService against a local Python stub server that starts once for the class and stops
 * after all tests. Startup picks a free port, launches the stub, waits for its first output line,
 * then points qbee.api.url at it. UrlConstants reads that property only once, when the class is
 * initialized, so it has to be set before anything touches that class. Tests check both the
 * decoded payloads and failures reported as IllegalRequestException codes.
 */
package im.qingtui.qbee.open.platfrom.sso.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import im.qingtui.qbee.open.platfrom.sso.model.vo.schedule.EmployeeOrgSchedule;
import im.qingtui.qbee.open.platfrom.sso.model.vo.schedule.UserSchedule;
import im.qingtui.qbee.open.platfrom.sso.model.vo.sso.EmployeeInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 通过 stubs/qbee_server.py 测试 SSOService
 */
public class SSOServiceTest {

    /**
     * The stub accepts this token; the checkQBeeToken test expects any other, such as wrong-token,
     * to fail with 401.
     */
    private static final String TOKEN = "demo-token";

    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Port 0 asks the OS for a free port, and the socket is closed again so the stub can bind
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Needs python3 on the PATH and must run from the project root, since the script path is
        // relative; the stub's errors go to this process's stderr.
        server = new ProcessBuilder("python3", "stubs/qbee_server.py", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the stub prints its first line, which serves as a ready signal so requests
        // don't arrive before it listens; the line's content is ignored.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("qbee.api.url", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        // destroy asks the stub to terminate and does not wait for it to exit.
        server.destroy();
    }

    @Test
    public void checkQBeeToken() {
        assertEquals(200, (int) SSOService.checkQBeeToken(TOKEN).getCode());
        assertFailsWith(401, () -> SSOService.checkQBeeToken("wrong-token"));
    }

    @Test
    public void getUserInfo() {
        // u1 must have at least one party entry, because get(0) throws otherwise.
        EmployeeInfo employee = SSOService.getUserInfo(TOKEN, "u1").getData().getParty().get(0);
        assertEquals("p1", employee.getPartyId());
        // The org ids come back in the stub's order, sdk before oncall.
        assertEquals(Arrays.asList("sdk", "oncall"), ids(employee.getOrgList()));
        // An unknown user id is reported as code 404.
        assertFailsWith(404, () -> SSOService.getUserInfo(TOKEN, "nobody"));
    }

    @Test
    public void getUserInfoAndSchedule() {
        UserSchedule user = SSOService.getUserInfoAndSchedule(TOKEN, "u1").getData();
        // t1 and 1750000000000 are the stub's fixture values for u1.
        assertEquals("t1", user.getScheduleInfo().getTurnId());
        assertEquals(Long.valueOf(1750000000000L), user.getLogLogin().getGmtCreate());
        List<EmployeeOrgSchedule> orgs = user.getParty().get(0).getOrgList();
        // Each path runs from the root to the org itself, so root, rd, sdk ends at sdk, the first
        // org id seen in getUserInfo.
        assertEquals(Arrays.asList("root", "rd", "sdk"), ids(orgs.get(0).getOrgPathList()));
        assertEquals(Arrays.asList("root", "ops", "oncall"), ids(orgs.get(1).getOrgPathList()));
    }

    @Test
    public void getUserInfoAndScheduleWithoutPartyTurnOrLogin() {
        // u2 has no party, schedule or login in the stub, so the missing objects decode to null
        // while the list keeps its empty default.
        UserSchedule user = SSOService.getUserInfoAndSchedule(TOKEN, "u2").getData();
        assertNull(user.getScheduleInfo());
        assertNull(user.getLogLogin());
        assertTrue(user.getParty().isEmpty());
    }

    /**
     * Maps the entries to their ids in order; the bound lets it take lists of any BaseInfo
     * subtype.
     */
    private static List<String> ids(List<? extends BaseInfo> infos) {
        return infos.stream().map(BaseInfo::getId).collect(Collectors.toList());
    }

    /**
     * Passes only when the call throws IllegalRequestException with the given code. If the call
     * returns normally, fail throws an AssertionError, which this catch does not take, and any
     * other exception also propagates.
     */
    private static void assertFailsWith(int code, Runnable call) {
        try {
            call.run();
            fail("expected IllegalRequestException");
        } catch (IllegalRequestException e) {
            assertEquals(code, (int) e.getResult().getCode());
        }
    }
}
