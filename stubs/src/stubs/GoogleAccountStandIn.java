// Stand-in of the Google account on this machine: the Credential Manager provider that a device with
// Google Play services has, which the app's manifest names through the library's provider hook
// (androidx.credentials.CREDENTIAL_PROVIDER_KEY). It holds one local test account and hands out its ID
// token, which the backend stand-in accepts as a Google sign-in. Not the real Google sign-in.
package stubs;

import android.content.Context;
import android.os.CancellationSignal;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.util.concurrent.Executor;

public final class GoogleAccountStandIn implements CredentialProvider {
    public static final String EMAIL = "learner@example.com";
    public static final String ID_TOKEN = "google-id-token-learner";

    /** Whether the account has signed in to the app; a request for authorized accounts finds it only then. */
    private static volatile boolean authorized;

    public GoogleAccountStandIn(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        for (CredentialOption option : request.getCredentialOptions()) {
            boolean onlyAuthorized = option instanceof GetGoogleIdOption
                    && ((GetGoogleIdOption) option).getFilterByAuthorizedAccounts();
            if ((option instanceof GetGoogleIdOption || option instanceof GetSignInWithGoogleOption)
                    && (authorized || !onlyAuthorized)) {
                authorized = true;
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                        .setId(EMAIL).setIdToken(ID_TOKEN).setDisplayName("Test Learner").build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No Google account for this request")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("The account only signs in")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        authorized = false;
        executor.execute(() -> callback.onResult(null));
    }
}
