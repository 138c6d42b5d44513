// Stand-in for the runtime's operation package: the code only passes an ExecutionContext on.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
