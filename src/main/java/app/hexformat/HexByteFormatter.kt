package app.hexformat

// Formats a number's byte value as two lowercase hex digits.
private object HexByteFormatter : (Number) -> String {
    override fun invoke(p1: Number): String {
        // Only the low 8 bits survive toByte: 300 gives 2c, -1 gives ff.
        return String.format("%02x", p1.toByte())
    }
}
