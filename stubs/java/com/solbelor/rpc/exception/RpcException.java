/* Stand-in for the maker's RPC library (com.solbelor.rpc): a failed request to the server. */
package com.solbelor.rpc.exception;

public class RpcException extends Exception {

	public RpcException(String message) {
		super(message);
	}
}
