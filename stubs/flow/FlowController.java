// Stand-in for a Play Feature Delivery internal delivery helper (dead ToastTask branch).
package flow;

public class FlowController {
    public static void deliver(FlowController controller, data.Payload payload) {}
}
