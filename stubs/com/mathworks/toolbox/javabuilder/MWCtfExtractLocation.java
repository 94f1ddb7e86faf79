// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The directory a CTF archive is extracted into. */
public class MWCtfExtractLocation extends File {
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
            new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "ctf-cache").getPath());

    public MWCtfExtractLocation(String directory) {
        super(directory);
    }
}
