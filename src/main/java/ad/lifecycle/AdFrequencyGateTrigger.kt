/*
 * Turns each TabStrip count change into one gate increment and ignores the reported count.
 */
package ad.lifecycle

object AdFrequencyGateTrigger : (Int) -> Unit {
    override fun invoke(p1: Int) {
        AdFrequencyGate.incrementAndNotify()
    }
}
