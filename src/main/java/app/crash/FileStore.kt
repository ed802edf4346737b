package app.crash

import java.io.File

/** The crash reporter's private files; rootDir is the directory they live in. */
class FileStore(@JvmField val rootDir: File)
