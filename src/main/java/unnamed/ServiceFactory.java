package unnamed;

import android.content.Context;

public class ServiceFactory {
    
    public static ServiceProvider create(Context context) {
        return  new ContextServiceProvider(context);
    }
}
