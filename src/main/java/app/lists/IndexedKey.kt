package app.lists

/** The key of the row at an index: selector applied to that element of list. */
class IndexedKey(val kind: Int, val selector: (Any?) -> Any, val list: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(list[index])
}
