// Stand-in for the NetworkBench agent's marker interface for traced classes.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface { }
