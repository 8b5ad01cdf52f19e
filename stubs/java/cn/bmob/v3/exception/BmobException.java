// Stand-in for the Bmob SDK's BmobException: why a cloud function call failed.
package cn.bmob.v3.exception;

/**
 * Only a message is kept here, unlike the SDK's BmobException, which also carries an error code.
 */
public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
