/*
 * Each test builds a fresh StubServer from world and permission plug-in names and dispatches
 * commands through a fake sender whose only permission is the node passed to run. It then reads
 * the permission plug-ins' static state directly to check the effects. clean runs before every
 * test, removing the plug-in config and writing a metrics opt-out, so only the metrics test sends
 * reports. The permission state lives in static singletons that outlive each test, and the tests
 * use different group and user names.
 */
package me.cyrelor.ep;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import de.bananaco.bpermissions.api.*;
import de.bananaco.bpermissions.api.util.CalculableType;

import java.nio.file.*;
import java.util.Arrays;
import java.util.concurrent.*;

import me.cyrelor.ep.Util.Metrics;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.StubServer;
import org.junit.jupiter.api.*;

import stubs.StatsServer;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Runs the plug-in on the stand-in server in target/, each command holding only its own node. */
class EasyPromoterTest {
	private static final Path CONFIG = Path.of("plugins/EasyPromoter/config.yml");
	private static final Path METRICS = Path.of("plugins/PluginMetrics/config.yml");
	/**
	 * node is the one permission the sender holds; answer is the last message it received, with
	 * colour codes removed.
	 */
	private String node, answer;
	private StubServer server;
	private final CommandSender sender = new CommandSender(){
		public void sendMessage(String message){
			// Drops each section sign and the character after it, such as a ChatColor prefix, so
			// assertions compare plain text.
			answer = message.replaceAll("\u00a7.", "");
		}

		public boolean hasPermission(String name){
			// A null node matches nothing, which is how run tests the refused path.
			return name.equals(node);
		}
	};

	@BeforeEach
	void clean() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.deleteIfExists(CONFIG);
		Files.createDirectories(METRICS.getParent());
		// Opting out keeps Metrics from starting a reporting timer in the ordinary tests.
		Files.writeString(METRICS, "opt-out: true\n");
	}

	private EasyPromoter start(String... args) throws Exception {
		// Arguments naming a permission plug-in register it; every other argument becomes a world,
		// in order.
		server = new StubServer(args);
		return (EasyPromoter) server.getPlugin("EasyPromoter");
	}

	private String run(String node, String command){
		this.node = node;
		server.dispatchCommand(sender, command);
		// Returns only the last message, or an earlier command's answer if this command sent none.
		return answer;
	}

	private static String bPermissions(String group, String user){
		String state = "";
		for (String world : new String[]{"world", "world_nether", "world_the_end"}){
			// Per world, appends the group's build.place flag and then the user's groups, for
			// example "true[default] ", each entry ending in a space.
			state += WorldManager.getInstance().getWorld(world).getGroup(group).hasPermission("build.place")
					+ Arrays.toString(ApiLayer.getGroups(world, CalculableType.USER, user)) + " ";
		}
		return state;
	}

	private static String permissionsEx(String group, String user){
		return PermissionsEx.getPermissionManager().getGroup(group).has("build.place") + ""
				+ Arrays.stream(PermissionsEx.getUser(user).getGroups()).map(PermissionGroup::getName).toList();
	}

	@Test
	void enableWritesConfigAndKeepsAnEditedList() throws Exception {
		// With no permission plug-in loaded, the plug-in must end up disabled, yet its default
		// config is already written.
		assertFalse(start("world").isEnabled());
		assertEquals("ignored worlds: [world_example]\n", Files.readString(CONFIG));
		Files.writeString(CONFIG, "ignored worlds: [world_nether]\n");
		// On a second start the edited list must survive, so saving defaults must not overwrite an
		// existing value.
		start("bPermissions", "world");
		assertEquals("ignored worlds: [world_nether]\n", Files.readString(CONFIG));
	}

	@Test
	void bPermissionsIsHookedFirstAndCommandsChangeEveryWorldButAnIgnoredOne() throws Exception {
		Files.writeString(CONFIG, "ignored worlds: [world_nether]\n");
		start("PermissionsEx", "bPermissions", "world", "world_nether", "world_the_end");
		assertEquals("Added build.place to builder", run("ep.addperm", "addperm builder build.place"));
		// world and world_the_end gain the node, world_nether is skipped as ignored, and Steve
		// still has only default.
		assertEquals("true[default] false[default] true[default] ", bPermissions("builder", "Steve"));
		// PermissionsEx was loaded too but is left untouched, showing bPermissions is chosen when
		// both are present.
		assertEquals("false[default]", permissionsEx("builder", "Steve"));
		// Granting the node by hand in the ignored world checks that rmperm leaves it there.
		WorldManager.getInstance().getWorld("world_nether").getGroup("builder").addPermission("build.place", true);
		assertEquals("Removed build.place from builder", run("ep.rmperm", "rmperm builder build.place"));
		assertEquals("Steve has been promoted to: builder", run("ep.promote", "rank Steve builder"));
		// rank replaced default with builder only in the two worlds that are not ignored.
		assertEquals("false[builder] true[default] false[builder] ", bPermissions("builder", "Steve"));
	}

	@Test
	void permissionsExCommandsChangeTheGroupAndUser() throws Exception {
		start("PermissionsEx", "world");
		assertEquals("Added build.place to mod", run("ep.addperm", "addperm mod build.place"));
		assertEquals("true[default]", permissionsEx("mod", "Alex"));
		assertEquals("Removed build.place from mod", run("ep.rmperm", "rmperm mod build.place"));
		assertEquals("Alex has been promoted to: mod", run("ep.promote", "rank Alex mod"));
		assertEquals("false[mod]", permissionsEx("mod", "Alex"));
	}

	@Test
	void commandsNeedTheirNodeAndTwoArguments() throws Exception {
		for (String permissions : new String[]{"bPermissions", "PermissionsEx"}){
			start(permissions, "world");
			for (String command : new String[]{"addperm guest build.place", "rmperm guest build.place", "rank Guest guest"}){
				// With no node held, the right argument count gives the refusal. The
				// extra-argument case below gives the usage error, so the argument count is
				// checked before the permission.
				assertEquals("No permission.", run(null, command));
				assertEquals("Invalid usage.", run(null, command + " extra"));
			}
		}
		// The refused commands changed nothing in either plug-in.
		assertEquals("false[default] false[default] false[default] ", bPermissions("guest", "Guest"));
		assertEquals("false[default]", permissionsEx("guest", "Guest"));
	}

	@Test
	void metricsReportsToTheStatsServerUnlessOptedOut() throws Exception {
		BlockingQueue<String> reports = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port; reports collects each request body.
		HttpServer receiver = StatsServer.start(0, reports::add);
		// Without an opt-out key the flag defaults to false, so start schedules reports; the
		// constructor adds and saves the guid.
		Files.writeString(METRICS, "url: http://localhost:" + receiver.getAddress().getPort() + "\n");
		EasyPromoter plugin = start("world");
		// Waits up to 10 seconds for the timer's immediate first report; on timeout poll returns
		// null and the next line fails.
		String report = reports.poll(10, TimeUnit.SECONDS);
		receiver.stop(0);
		assertTrue(report.startsWith("plugin=EasyPromoter&version=1.0&guid="), report);
		// The guid sent must equal the one saved, which holds because a UUID's hex digits and
		// hyphens pass URL-encoding unchanged.
		assertTrue(Files.readString(METRICS).contains("guid: " + report.split("guid=")[1]));
		Files.writeString(METRICS, "opt-out: true\n");
		// Opting out makes start return false without scheduling anything.
		assertFalse(new Metrics(plugin).start());
	}
}
