// Stand-in for the javabuilder runtime (see README): runs functions in GNU Octave's octave-cli.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A loaded component: its CTF archive extracted to a folder, whose functions octave-cli runs. */
public class MWMCR {
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    /** Opens the CTF archive from the options' source and extracts it to a folder of their extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException {
        String archive = componentName + ".ctf";
        File folder = new File(options.getExtractLocation(), componentId);
        try (InputStream in = options.getCtfSource().open(componentName)) {
            if (in == null) {
                throw new MWException("The CTF archive " + archive + " was not found");
            }
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File target = new File(folder, entry.getName());
                if (!entry.isDirectory()) {
                    target.getParentFile().mkdirs();
                    Files.copy(zip, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot extract the CTF archive " + archive + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Calls the function with the given inputs; what it draws goes to System.out. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("The component has been disposed");
        }
        if (rhs.size() > signature.maxInputs && !signature.hasVarargin) {
            throw new MWException("Too many inputs to " + signature.name);
        }
        if (lhs.size() > signature.maxOutputs && !signature.hasVarargout) {
            throw new MWException("Too many outputs from " + signature.name);
        }
        StringJoiner call = new StringJoiner(", ", signature.name + "(", ")");
        for (Object input : rhs) {
            call.add(literal(input));
        }
        String script = "warning('off', 'Octave:gnuplot-graphics'); addpath(" + literal(fFolder.getPath())
                + "); " + call + "; drawnow";
        try {
            File errors = File.createTempFile("octave", ".err");
            try {
                Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--no-history",
                        "--eval", script).redirectError(errors).start();
                octave.getInputStream().transferTo(System.out);
                System.out.flush();
                if (octave.waitFor() != 0) {
                    throw new MWException(Files.readString(errors.toPath()).trim());
                }
            } finally {
                errors.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run " + signature.name + " in octave-cli: " + e);
        }
    }

    /** Calls the function with the program's arguments as text. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
    }

    public void dispose() {
        // In this stub, dispose only sets a flag that makes later invoke calls throw; in the
        // javabuilder runtime, dispose also releases the resources the instance holds.
        fDisposed = true;
    }

    /** Writes a number, a string or a Java array as an Octave literal. */
    private static String literal(Object value) {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value != null && value.getClass().isArray()) {
            boolean rows = value.getClass().getComponentType().isArray();
            StringJoiner elements = new StringJoiner(rows ? "; " : " ", "[", "]");
            for (int i = 0; i < Array.getLength(value); i++) {
                elements.add(literal(Array.get(value, i)));
            }
            return elements.toString();
        }
        return String.valueOf(value).replace("Infinity", "Inf");
    }
}
