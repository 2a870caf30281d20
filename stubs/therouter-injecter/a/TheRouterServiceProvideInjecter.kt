// Stand-in for the class that TheRouter's build plugin generates (the first commit's a/TheRouterServiceProvideInjecter.kt
// names all 45 routed screens and stays out of the build until they all compile). TheRouter.inject(target) calls
// autowiredInject: this one hands the target to its X__TheRouter__Autowired injector when the build holds one.
// Routes come from TheRouter's asset routeMap.json, so initDefaultRouteMap adds none.
package a

import android.content.Context
import com.therouter.flow.Digraph

object TheRouterServiceProvideInjecter {

    @JvmStatic
    fun addFlowTask(context: Context, digraph: Digraph) {
    }

    @JvmStatic
    fun autowiredInject(obj: Any) {
        runCatching {
            Class.forName(obj.javaClass.name + "__TheRouter__Autowired")
                .getMethod("autowiredInject", obj.javaClass)
                .invoke(null, obj)
        }
    }

    @JvmStatic
    fun initDefaultRouteMap() {
    }

    @JvmStatic
    fun trojan() {
    }
}
