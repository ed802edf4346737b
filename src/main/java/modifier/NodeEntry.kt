package modifier

/** An entry of a node list, holding its [node]. */
class NodeEntry(val node: Any?)
