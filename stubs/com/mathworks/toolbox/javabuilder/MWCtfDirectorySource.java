// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The archive <component name>.ctf in a directory. */
public class MWCtfDirectorySource implements MWCtfSource {
    private final String fDirectory;

    public MWCtfDirectorySource(String directory) {
        fDirectory = directory;
    }

    public InputStream open(String componentName) throws IOException {
        File archive = new File(fDirectory, componentName + ".ctf");
        return archive.isFile() ? new FileInputStream(archive) : null;
    }
}
