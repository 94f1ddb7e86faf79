// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's CTF archive is read from. */
public interface MWCtfSource {
    /** Opens the archive of the named component, or returns null where there is none. */
    InputStream open(String componentName) throws IOException;
}
