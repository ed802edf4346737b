package extractor

/** Extracts media samples from a container format (an extension extractor, found at run time). */
interface ContainerExtractor
