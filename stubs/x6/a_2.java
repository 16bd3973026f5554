// Stand-in for the system-API wrapper's exception (obfuscated name kept from the callers): the call is not offered on this
// OS version.
package x6;

public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
