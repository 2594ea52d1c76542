// Stand-in for the activity base class the files name; android.app.Activity does all they call.
package core;

import android.app.Activity;

public class BaseActivity extends Activity {
}
