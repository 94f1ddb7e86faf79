/*
 * Exercises DotGraph by capturing what it draws. Before each test, System.out is swapped for an
 * in-memory buffer. assertDrawn checks that tick labels expected for the given data appear there,
 * then clears the buffer. The tests cover plotting with several input forms, main, loading the
 * archive from a directory or through options without a source, Octave's error messages, disposal,
 * and calls made through DotGraphRemote over RMI.
 */
package expt1;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertThrows;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DotGraphTest {
    /**
     * Keeps the real stream so restoreStdout can put it back; without it, later tests and the test
     * runner would keep writing into the buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream drawn = new ByteArrayOutputStream();

    @Before
    public void captureDrawing() {
        // Set before each test, so anything copied to System.out during the test, including what
        // the component draws, lands in drawn.
        System.setOut(new PrintStream(drawn, true));
    }

    @After
    public void restoreStdout() {
        System.setOut(stdout);
    }

    /** Asserts that the tick labels, which only one input draws, were drawn since the last check. */
    private void assertDrawn(String... tickLabels) {
        for (String label : tickLabels) {
            assertThat(drawn.toString(), containsString(label));
        }
        // Clearing after each check means the next call only sees output produced since then, so
        // the three plots in plotDrawsInEachForm are checked separately.
        drawn.reset();
    }

    @Test
    public void plotDrawsInEachForm() throws Exception {
        DotGraph graph = new DotGraph();
        // Plain double arrays: x 10, 20, 30 against y 7, 9, 8 must give the labels 7.5 and 25.
        graph.Plot(new double[]{10, 20, 30}, new double[]{7, 9, 8});
        assertDrawn("7.5", "25");
        // The same call with a List whose elements are int arrays must still draw, here with
        // labels 3.4 and 55.
        graph.Plot(new ArrayList<Object>(), Arrays.asList(new int[]{40, 60}, new int[]{3, 4}));
        assertDrawn("3.4", "55");
        graph.Plot(new Object[0], new Object[]{new double[]{1, 2}, new double[]{600, 800}});
        assertDrawn("650", "1.6");
        graph.dispose();
    }

    @Test
    public void mainDrawsItsArguments() {
        // main receives each vector as space-separated text, so "1 2 3" and "30 10 20" must draw
        // like numeric arrays.
        DotGraph.main(new String[]{"1 2 3", "30 10 20"});
        assertDrawn("2.5", "15");
    }

    @Test
    public void loadsTheArchiveFromADirectory() throws Exception {
        Path dir = Files.createTempDirectory("expt1");
        // Copies the class-path archive into a fresh directory, so this construction can only
        // succeed by reading from that directory.
        Files.copy(DotGraph.class.getResourceAsStream("expt1.ctf"), dir.resolve("expt1.ctf"));
        DotGraph graph = new DotGraph(dir.toString());
        graph.Plot(new double[]{5, 7}, new double[]{110, 130});
        assertDrawn("6.5", "125");
        graph.dispose();

        // A new directory holds no archive, so construction must fail with a message that names
        // expt1.ctf.
        String empty = Files.createTempDirectory("expt1").toString();
        assertThat(assertThrows(MWException.class, () -> new DotGraph(empty)).getMessage(),
                containsString("expt1.ctf"));
    }

    @Test
    public void optionsWithoutASourceLoadFromTheClassPath() throws Exception {
        MWComponentOptions options = new MWComponentOptions(
                new MWCtfExtractLocation(Files.createTempDirectory("expt1").toString()), null);
        DotGraph graph = new DotGraph(options);
        graph.Plot(new double[]{2, 4}, new double[]{-5, 5});
        assertDrawn("-4", "3.5");
        assertNull(options.getCtfSource());
        graph.dispose();
    }

    @Test
    public void plotFailureCarriesOctavesMessage() throws Exception {
        DotGraph graph = new DotGraph();
        // Inputs of lengths 3 and 2 make Octave fail, and its error text must reach the
        // MWException message.
        MWException failure = assertThrows(MWException.class,
                () -> graph.Plot(new double[]{1, 2, 3}, new double[]{1, 2}));
        assertThat(failure.getMessage(), containsString("vector lengths must match"));
        graph.dispose();
    }

    @Test
    public void disposedInstancesNoLongerPlot() throws Exception {
        DotGraph one = new DotGraph();
        one.dispose();
        DotGraph two = new DotGraph();
        DotGraph three = new DotGraph();
        // one was disposed on its own; disposeAllInstances must also cover two and three, so a
        // plot on each of the three must throw.
        DotGraph.disposeAllInstances();
        for (DotGraph graph : new DotGraph[]{one, two, three}) {
            assertThrows(MWException.class, () -> graph.Plot(new double[]{1}, new double[]{1}));
        }
    }

    @Test
    public void plotsThroughTheRemoteInterface() throws Exception {
        // Makes the exported remote reference point at localhost, so the lookup below connects
        // locally.
        System.setProperty("java.rmi.server.hostname", "localhost");
        DotGraph graph = new DotGraph();
        // A dynamic proxy forwards each DotGraphRemote call to the DotGraph method with the same
        // name and parameter types, invoked on graph.
        DotGraphRemote served = (DotGraphRemote) Proxy.newProxyInstance(DotGraphRemote.class.getClassLoader(),
                new Class<?>[]{DotGraphRemote.class}, (proxy, method, args) ->
                        DotGraph.class.getMethod(method.getName(), method.getParameterTypes()).invoke(graph, args));
        // Creates the registry in this JVM on the default port 1099; this fails if that port is
        // already in use.
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        try {
            registry.rebind("DotGraph", UnicastRemoteObject.exportObject(served, 0));
            DotGraphRemote remote = (DotGraphRemote) LocateRegistry.getRegistry("localhost").lookup("DotGraph");
            remote.Plot(new double[]{3, 5}, new double[]{20, 40});
            assertDrawn("4.5", "35");
            remote.dispose();
        } finally {
            // Runs even when an assertion fails, freeing the exported object and the registry port
            // for later runs.
            UnicastRemoteObject.unexportObject(served, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
