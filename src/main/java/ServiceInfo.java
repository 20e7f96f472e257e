/**
 * One service of the agent: its name and the code its queries carry.
 */
final class ServiceInfo {
	/**
	 * Both fields stay null and 0 until set after construction.
	 */
	String name;
	int code;
}
