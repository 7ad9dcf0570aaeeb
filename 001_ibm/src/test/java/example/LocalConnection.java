package example;

import com.ibm.cdz.common.util.RemoteEditableUtil;
import com.ibm.cdz.remote.search.subsystem.UniversalCDTSearchSubSystem;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.rse.connectorservice.dstore.DStoreConnectorService;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.internal.core.model.SystemRegistry;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem;
import org.eclipse.rse.ui.view.ISystemEditableRemoteObject;

/**
 * Does RSE's part for the C/C++ search subsystem, which the product leaves to an RSE subsystem
 * configuration: a connection to this machine with a DStore connector, a file subsystem and the
 * search subsystem, both in the system registry; connecting makes the DataStore and lets the
 * search subsystem activate the host miners.
 */
public class LocalConnection implements AutoCloseable
{
	public static final String HOST_NAME = "localhost";

	public final IHost host = new IHost()
	{
		public String getHostName()
		{
			return HOST_NAME;
		}

		public String toString()
		{
			return HOST_NAME;
		}
	};
	public final DStoreConnectorService connector = new DStoreConnectorService(host);
	public final FileServiceSubSystem files = new FileServiceSubSystem(host, connector);
	public final UniversalCDTSearchSubSystem search = new UniversalCDTSearchSubSystem(host, connector);

	public LocalConnection() throws Exception
	{
		SystemRegistry registry = (SystemRegistry) RSECorePlugin.getTheSystemRegistry();
		registry.addSubSystem("dstore.files", files);
		registry.addSubSystem("com.ibm.cdz.remote.search", search);
		connector.connect(new NullProgressMonitor());
	}

	/** The host file at that path as the workbench edits it. */
	public ISystemEditableRemoteObject editable(String path) throws Exception
	{
		return RemoteEditableUtil.getRemoteEditable(HOST_NAME, path, true);
	}

	public void close()
	{
		connector.disconnect(new NullProgressMonitor());
		((SystemRegistry) RSECorePlugin.getTheSystemRegistry()).deleteHost(host);
	}
}
