// Stand-in for the vendor database library's query parameters (no registry serves it).
package query

class QueryParam(val selection: String? = null, val orderBy: String? = null, val limit: String? = null)
