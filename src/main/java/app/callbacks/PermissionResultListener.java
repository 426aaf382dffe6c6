package app.callbacks;

public interface PermissionResultListener {

    /**
     * Get the result after requesting permissions
     */
    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantedArray);
}
