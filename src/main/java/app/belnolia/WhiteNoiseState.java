/*
 * Holds a single public, mutable white-noise status with no behavior.
 */
package app.belnolia;

import com.ixlalor.belnolia.net.entity.WhiteNoiseStatus;

public class WhiteNoiseState {
    public WhiteNoiseStatus status;
}
