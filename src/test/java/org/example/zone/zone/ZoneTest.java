/*
 * Runs the stub server on scripted console lines and checks the printed transcript: who may set
 * the zone, and what happens to players who stay outside its radius.
 */
package org.example.zone.zone;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class ZoneTest {

    private static String run(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Each script is prefixed so that ann becomes an operator and sets a radius-10 zone.
        // System.in is replaced but not restored.
        System.setIn(new ByteArrayInputStream(("ann op\nann /zone 10\n" + lines).getBytes()));
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        Server.main(null);
        System.setOut(out);
        // A recurring broadcast line is stripped so that the assertions see only the zone's own
        // output.
        return buffer.toString("UTF-8").replace("[broadcast] You're thinking too much.\n", "");
    }

    @Test
    public void onlyAnOperatorSetsTheZone() throws Exception {
        String out = run("ann move 0 0 5\nann /zone\nbob /zone 50\nconsole /zone 50\nbob move 0 0 11");
        assertTrue(out, out.startsWith("ann reads: Зона установлена с радиусом 10 блоков.\nann hears ITEM_GOAT_HORN_SOUND_6"));
        assertTrue(out, out.endsWith("bob hears ITEM_GOAT_HORN_SOUND_6\n"));
    }

    @Test
    public void playerOutsideDiesUnlessBackInTime() throws Exception {
        // The expected tail has cat, back at distance 10 after 139 ticks, losing slowness before
        // bob, still at 12 after one more tick, dies.
        String out = run("bob move 0 0 11\nbob move 0 0 12\ncat move 0 11 0\nann wait 139\ncat move 0 10 0\nann wait 1\nbob move 0 0 12");
        assertTrue(out, out.endsWith("cat loses SLOWNESS\nbob dies\n[broadcast] bob He died because of oddities\n"
                + "bob hears ITEM_GOAT_HORN_SOUND_4\nbob hears ITEM_GOAT_HORN_SOUND_6\n"));
    }
}
